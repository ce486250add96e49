/*
 * Mutable holder of five strings. The no-argument constructor starts every one of them as an empty
 * string, unlike the int constructor.
 */
package app.inspect;

public final class TextAttributes {
    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
    public String fifthText;

    public TextAttributes() {
        this.firstText = "";
        this.secondText = "";
        this.thirdText = "";
        this.fourthText = "";
        this.fifthText = "";
    }

    // Leaves every field null.
    public TextAttributes(int ignored) {}
}
