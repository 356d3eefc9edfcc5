/*
 * Rewrites compiled classes in place so references to listed Android support library types point
 * to their AndroidX replacements. Each folder argument is walked for .class files, each file goes
 * through an ASM reader, remapper and writer, and the rewritten bytes replace the original.
 */
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;

/**
 * Does what Gradle's Jetifier does for an Android build: rewrites the Android support library types
 * that pre-AndroidX libraries (dagger-android-support 2.22.1, zxing-android-embedded 3.6.0) name into
 * their AndroidX types, in place, for every .class file under the given folders.
 * Usage: java -cp asm.jar:asm-commons.jar tools/Jetify.java target/classes/dagger/android/support ...
 */
public class Jetify {
    /**
     * Keys are JVM internal names with slashes, and lookup is exact, so any unlisted name,
     * including inner classes such as Fragment$SavedState, stays unchanged.
     */
    static final Map<String, String> TYPES = Map.of(
            "android/support/v4/app/Fragment", "androidx/fragment/app/Fragment",
            "android/support/v4/app/DialogFragment", "androidx/fragment/app/DialogFragment",
            "android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity",
            "android/support/v7/app/AppCompatActivity", "androidx/appcompat/app/AppCompatActivity",
            "android/support/v7/app/AppCompatDialogFragment", "androidx/appcompat/app/AppCompatDialogFragment",
            "android/support/annotation/Nullable", "androidx/annotation/Nullable",
            "android/support/annotation/NonNull", "androidx/annotation/NonNull",
            "android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat",
            "android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");

    public static void main(String[] args) throws Exception {
        for (String folder : args) {
            List<Path> classes;
            // The list is collected and the walk stream closed before any file is rewritten.
            try (Stream<Path> files = Files.walk(Path.of(folder))) {
                classes = files.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
            }
            for (Path file : classes) {
                ClassReader reader = new ClassReader(Files.readAllBytes(file));
                // Flags 0 keep the frames and stack sizes the reader passes on rather than
                // recomputing them; renaming types does not change them.
                ClassWriter writer = new ClassWriter(0);
                reader.accept(new ClassRemapper(writer, new SimpleRemapper(TYPES)), 0);
                // Running twice is harmless, since rewritten names no longer match any key.
                Files.write(file, writer.toByteArray());
            }
        }
    }
}
