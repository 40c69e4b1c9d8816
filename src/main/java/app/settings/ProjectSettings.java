/*
 * Keeps application-wide preferences: a nested ProxySettings, sound and tooltip toggles, a memory
 * figure, and an auto-save switch with an interval. Each accessor reads or replaces one field
 * without validation.
 */
package app.settings;

public class ProjectSettings {

    /**
     * Created eagerly, so getProxyPojo is non-null until setProxyPojo is given null.
     */
    private ProxySettings proxyPojo = new ProxySettings();
    private boolean playNotificationSound = true;
    private boolean showToolTips = true;
    /**
     * Default 512; setMemory accepts any int without a range check.
     */
    private int memory = 512;
    private boolean autoSaveProjectEnabled = false;
    /**
     * Default 30; it is stored whether or not auto-save is enabled and is not checked for zero or
     * negatives.
     */
    private int autoSaveProjectInterval = 30;

    public final boolean isPlayNotificationSound() {
        return playNotificationSound;
    }

    public final void setPlayNotificationSound(boolean play) {
        this.playNotificationSound = play;
    }

    public final boolean isShowToolTips() {
        return showToolTips;
    }

    public final void setShowToolTips(boolean showToolTips) {
        this.showToolTips = showToolTips;
    }

    public final int getMemory() {
        return memory;
    }

    public final void setMemory(int memory) {
        this.memory = memory;
    }

    public final boolean isAutoSaveProjectEnabled() {
        return autoSaveProjectEnabled;
    }

    public final void setAutoSaveProjectEnabled(boolean autoSaveEnabled) {
        this.autoSaveProjectEnabled = autoSaveEnabled;
    }

    public final int getAutoSaveProjectInterval() {
        return autoSaveProjectInterval;
    }

    public final void setAutoSaveProjectInterval(int autoSaveInterval) {
        this.autoSaveProjectInterval = autoSaveInterval;
    }

    public final ProxySettings getProxyPojo() {
        return proxyPojo;
    }

    public final void setProxyPojo(ProxySettings proxyPojo) {
        this.proxyPojo = proxyPojo;
    }
}
