/*
 * Resolves names through a chain of scopes. Reads and isDefined check this scope's map first and
 * then recurse to the parent; setValue writes to the nearest scope that already holds the name,
 * and setLocalValue always writes here. Constant names silently block both kinds of write.
 * Evaluation goes through the interpreter's s method, and evaluateIterable runs elements in index
 * order.
 */
package com.selrivio.b2b.ui.fragments;

import android.widget.TextView;

import androidx.fragment.app.x0_2;

import com.selrivio.b2b.data.models.getvehicleuser.response.Vehicle;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.FeaturesDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.SelectionCallback;
import com.google.android.gms.internal.measurement.e_2;
import com.google.android.gms.internal.measurement.g_2;
import com.google.android.gms.internal.measurement.o_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import logging.ErrorLogger;

/**
 * Serves two roles: a nested variable scope, and a vehicle selection callback.
 * As a selection callback the fields hold the dialog, the fragment, the vehicle list and the label.
 */
public final class VariableScope implements SelectionCallback {
    /**
     * In scope use, the name-to-value map; in the callback role, the dialog dismissed after a
     * selection.
     */
    public Object values;
    /**
     * Names held here can be written by neither setValue nor setLocalValue; in the callback role,
     * the fragment.
     */
    public Object constants;
    /**
     * The enclosing scope, null at the root, which ends every lookup; in the callback role, the
     * vehicle list.
     */
    public Object parent;
    /**
     * The evaluator shared with every child scope; in the callback role, the label TextView.
     */
    public Object interpreter;
    /** In the metrics-report role (IncidentFragmentCallback), the fields the report is built from. */
    public Object timeWindow;
    public java.util.List sourceMetrics;
    public Object globalMetrics;
    public String namespace;

    public VariableScope(VariableScope parent, x0_2 applyFun) {
        this.values = new HashMap();
        this.constants = new HashMap();
        this.parent = parent;
        this.interpreter = applyFun;
    }

    /**
     * Leaves every field null; the scope methods need values and constants set before use.
     */
    public VariableScope() {
    }

    public o_2 applyOwner(o_2 value) {
        return ((x0_2) this.interpreter).s(this, value);
    }

    @Override
    public void onSelectionChanged(ArrayList resultList) {
        EditParkingBookingFragment editParkingBookingFragment = (EditParkingBookingFragment) this.constants;
        ArrayList vehicleList = (ArrayList) this.parent;
        // The list is cleared and refilled rather than replaced, so holders of the same list
        // object see the new selection.
        vehicleList.clear();
        vehicleList.addAll(resultList);
        editParkingBookingFragment.selectedVehicle = (Vehicle) (resultList.size() > 0 ? resultList.get(0) : null);
        if (editParkingBookingFragment.selectedVehicle != null) {
            ((TextView) this.interpreter).setText(editParkingBookingFragment.selectedVehicle.toString());
            editParkingBookingFragment.selectedVehicle.setId(editParkingBookingFragment.selectedVehicle.getVehicleId());
        } else {
            ((TextView) this.interpreter).setText("");
        }
        ((FeaturesDialogFragment) this.values).dismiss();
        editParkingBookingFragment.clearSlots();
    }

    public o_2 evaluateIterable(e_2 iterable) {
        // Starts from o_2.a, which is returned unchanged for an empty iterable; otherwise the last
        // element's result is returned.
        o_2 result = o_2.a;
        Iterator iterator = iterable.l();
        while (iterator.hasNext()) {
            int index = (Integer) iterator.next();
            result = ((x0_2) this.interpreter).s(this, iterable.n(index));
            // A g_2 result ends the loop at once and is returned, skipping the remaining elements.
            if (result instanceof g_2) {
                return result;
            }
        }
        return result;
    }

    /**
     * The child gets fresh maps and the same interpreter, so names it defines locally shadow the
     * parent's.
     */
    public VariableScope createChild() {
        return new VariableScope(this, (x0_2) this.interpreter);
    }

    public boolean isDefined(String name) {
        if (((HashMap) this.values).containsKey(name)) {
            return true;
        }
        VariableScope scope = (VariableScope) this.parent;
        if (scope != null) {
            return scope.isDefined(name);
        }
        return false;
    }

    /**
     * For example, if x is defined only in the parent, child.setValue("x", v) updates the parent;
     * if no scope defines x, x is created here.
     */
    public void setValue(String name, o_2 value) {
        HashMap variables = (HashMap) this.values;
        if (!variables.containsKey(name)) {
            VariableScope scope = (VariableScope) this.parent;
            if (scope != null && scope.isDefined(name)) {
                scope.setValue(name, value);
                return;
            }
        }
        // A constant name is ignored silently, whether the write started here or was forwarded by
        // a child.
        if (((HashMap) this.constants).containsKey(name)) {
            return;
        }
        // A null value removes the name instead of storing null, so isDefined no longer finds it
        // in this scope.
        if (value == null) {
            variables.remove(name);
        } else {
            variables.put(name, value);
        }
    }

    /**
     * Unlike setValue, always targets this scope, so it can shadow a name held by a parent.
     */
    public void setLocalValue(String name, o_2 value) {
        HashMap variables = (HashMap) this.values;
        if (((HashMap) this.constants).containsKey(name)) {
            return;
        }
        if (value == null) {
            variables.remove(name);
        } else {
            variables.put(name, value);
        }
    }

    public o_2 getValue(String name) {
        HashMap variables = (HashMap) this.values;
        if (variables.containsKey(name)) {
            return (o_2) variables.get(name);
        }
        VariableScope parent = (VariableScope) this.parent;
        if (parent != null) {
            return parent.getValue(name);
        }
        // A name undefined all the way up the chain raises IllegalArgumentException with the name
        // in its message.
        throw new IllegalArgumentException(ErrorLogger.concat(name, " is not defined"));
    }
}
