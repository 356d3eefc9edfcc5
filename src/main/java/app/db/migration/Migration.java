/*
 * Abstract base that fixes a start and end version at construction and leaves the migrate step
 * against a SupportSQLiteDatabase to subclasses.
 */
package app.db.migration;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class Migration {
	public final int startVersion;
	public final int endVersion;

	public Migration(final int startVersion, final int endVersion) {
		this.startVersion = startVersion;
		this.endVersion = endVersion;
	}

	public abstract void migrate(@NonNull final SupportSQLiteDatabase database);
}
