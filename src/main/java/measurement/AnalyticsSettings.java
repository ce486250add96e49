/*
 * Settings of the analytics client: its client id, and the id last saved.
 */
package measurement;

public final class AnalyticsSettings {
    public String clientId;
    public String savedClientId;

    public void save() {
        this.savedClientId = this.clientId;
    }
}
