/*
 * AndroidX auto-scroll: the scroller that ramps a list's auto-scroll up and down (the library's
 * class is not public; smallest form its caller compiles against): e is when it started, f when
 * the delta was last taken, g when it was asked to stop (-1 while running), h the value when it
 * stopped, i how long the ramp down lasts, d the target velocity; a(time) is the ramp value at
 * time, from 0 to 1.
 */
package n0;

public class a_2 {
    public float d;
    public long e;
    public long f;
    public long g = -1L;
    public float h;
    public int i = 500;
    public int rampUpDuration = 500;

    public float a(long time) {
        if (time < this.e) {
            return 0f;
        }
        if (this.g < 0 || time < this.g) {
            float ramp = Math.max(0f, Math.min(1f, (float) (time - this.e) / this.rampUpDuration));
            return ramp * 0.5f;
        }
        float rampDown = Math.max(0f, Math.min(1f, (float) (time - this.g) / this.i));
        return (1f - this.h) + this.h * rampDown;
    }
}
