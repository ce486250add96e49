/*
 * Declares how callers get every known model, their ids and the currently selected models.
 */
package com.velrazo.vision.sdk.model.manager;

import com.velrazo.vision.sdk.model.Model;

import java.util.List;
import java.util.UUID;

public interface ModelManager
{
    List<Model> getAllModels();

    List<UUID> getModelIds();

    List<Model> getSelectedModels();
}
