/*
 * Marker type of the shared flag presets (ProviderDescriptor); it adds no member.
 */
package flags;

public interface FlagPreset {
}
