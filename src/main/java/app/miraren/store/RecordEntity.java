package app.miraren.store;

/**
 * One stored record, as RecordDao binds and reads it.
 */
public class RecordEntity {
    public final String key;
    public final byte[] data;
    public final byte[] metaData;
    public final Boolean isBackupDisabled;

    public RecordEntity(String key, byte[] data, byte[] metaData, Boolean isBackupDisabled) {
        this.key = key;
        this.data = data;
        this.metaData = metaData;
        this.isBackupDisabled = isBackupDisabled;
    }
}
