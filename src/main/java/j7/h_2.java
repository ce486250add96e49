/*
 * Play services SMS user consent: the call that starts it, with k the sender's phone number (the
 * library's class is not public; smallest form its caller compiles against).
 */
package j7;

public class h_2 {
    public String k;
}
