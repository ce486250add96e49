/*
 * The app as the measurement engine knows it: its id and its upload eligibility code
 * (s5_2.zzb).
 */
package measurement;

public final class AppInfo {

    public String appId;
    public int uploadEligibility;

    public String getAppId() {
        return this.appId;
    }
}
