/*
 * Builds a "Name{value, value}" description: tail is the last androidx.fragment.app.x0_2 holder
 * of the chain that starts after head, and callers link each new value holder after it.
 */
package contacts;

import androidx.fragment.app.x0_2;

public final class AssignContactHolder {
    public final String className;
    public final x0_2 head = new x0_2(5);
    public Object tail = this.head;

    public AssignContactHolder(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(32).append(this.className).append('{');
        String separator = "";
        for (x0_2 holder = (x0_2) this.head.k; holder != null; holder = (x0_2) holder.k) {
            builder.append(separator).append(holder.e);
            separator = ", ";
        }
        return builder.append('}').toString();
    }
}
