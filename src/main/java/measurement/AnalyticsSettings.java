/*
 * Settings of the analytics client: its client id, and the id last saved.
 */
package measurement;

public final class AnalyticsSettings {
    public String clientId;
    public String savedClientId;

    public Object getValue(String appId, Flags flag) {
        return flag.get(appId);
    }

    public boolean isEnabled(Object scope, Flags flag) {
        return Boolean.TRUE.equals(flag.get(scope));
    }

    public void save() {
        this.savedClientId = this.clientId;
    }
}
