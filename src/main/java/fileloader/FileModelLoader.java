/*
 * Acts as a Glide ResourceDecoder that passes a File through unchanged: decode wraps the given
 * file in a FileResource and ignores width, height and options.
 */
package fileloader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public class FileModelLoader implements ResourceDecoder<File, File> {
    @Override
    public Resource<File> decode(@NonNull File model, int width, int height, @NonNull Options options) {
        return new FileResource(model);
    }

    @Override
    public boolean handles(@NonNull File model, @NonNull Options options) {
        // Returns true for any file and options, so this decoder never declines a File.
        return true;
    }
}
