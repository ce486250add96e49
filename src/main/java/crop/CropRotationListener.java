/*
 * The listener that uCrop's crop image view tells of its transformations (the app's folded copy
 * of uCrop names it so): the rotate buttons cast it to the merged class that holds the crop screen
 * and show the new angle there.
 */
package crop;

public interface CropRotationListener {
}
