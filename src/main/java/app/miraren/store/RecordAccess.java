package app.miraren.store;

import java.util.List;

/**
 * The record store's queries; RecordDao implements them over a RoomDatabase.
 */
public interface RecordAccess {
    void insert(RecordEntity record);

    void update(RecordEntity record);

    void deleteByKey(String key);

    void deleteAll();

    RecordEntity findByKey(String key);

    List<RecordEntity> findByFlag(Boolean flag);

    List<RecordEntity> getAll();

    void deleteByKeys(List<String> keys);
}
