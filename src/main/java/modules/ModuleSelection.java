/*
 * The versions found for a module and the one chosen: -1 local, 1 remote, 0 none.
 */
package modules;

public class ModuleSelection {
    public int local;
    public int remote;
    public int choice;
}
