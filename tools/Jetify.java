// Build tool: rewrites a library jar's references to the old Android support library to AndroidX,
// as the Android Gradle build's jetifier does (the registry's SmartRefreshLayout and ARouter jars
// still name android.support classes). usage: java -cp <jetifier jars> tools/Jetify.java in.jar out.jar
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        processor.transform(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), true);
    }
}
