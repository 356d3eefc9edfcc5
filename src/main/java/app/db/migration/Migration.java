package app.db.migration;

import androidx.annotation.O_2;
import androidx.sqlite.db.c_2;

/**
 * Subclasses implement migrate to move the schema from startVersion to endVersion.
 */
public abstract class Migration {
	public final int startVersion;
	public final int endVersion;

	public Migration(final int startVersion, final int endVersion) {
		this.startVersion = startVersion;
		this.endVersion = endVersion;
	}

	public abstract void migrate(@O_2 final c_2 database);
}
