/*
 * Lazily creates one ML task per options key, with the task type fixed by the kind given at
 * construction: a detector for 0, a labeler for 1, a recognizer for anything else. Each task gets
 * the application context and the shared preference manager from the MlKitContext singleton, and a
 * pipeline built from that context and the options.
 */
package unnamed;

import android.content.Context;

import com.google.mlkit.common.sdkinternal.LazyInstanceMap;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;

public final class ComponentFactory extends LazyInstanceMap {
    public final int kind;

    public ComponentFactory(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object create(Object obj) {
        // The key must match the kind, because each branch casts it to its own options type and a
        // mismatch throws ClassCastException.
        switch (kind) {
            case 0 -> {
                DetectorOptions options = (DetectorOptions)obj;
                Object lock = DetectorTask.lock;
                MlKitContext instance = MlKitContext.getInstance();
                Context applicationContext = MlKitContext.getInstance().getApplicationContext();
                DetectorPipeline pipeline = new DetectorPipeline(applicationContext, options);
                return new DetectorTask(instance.getApplicationContext(), instance.get(SharedPrefManager.class), pipeline);
            }
            case 1 -> {
                LabelerOptions options = (LabelerOptions)obj;
                Object lock = LabelerTask.lock;
                MlKitContext instance = MlKitContext.getInstance();
                Context applicationContext = MlKitContext.getInstance().getApplicationContext();
                LabelerPipeline pipeline = new LabelerPipeline(applicationContext, options);
                return new LabelerTask(instance.getApplicationContext(), instance.get(SharedPrefManager.class), pipeline);
            }
            default -> {
                RecognizerOptions options = (RecognizerOptions)obj;
                Object lock = RecognizerTask.lock;
                MlKitContext instance = MlKitContext.getInstance();
                Context applicationContext = MlKitContext.getInstance().getApplicationContext();
                RecognizerPipeline pipeline = new RecognizerPipeline(applicationContext, options);
                // Only the recognizer branch passes an extra value, the name taken from its
                // options.
                String str = options.name;
                return new RecognizerTask(instance.getApplicationContext(), instance.get(SharedPrefManager.class), pipeline, str);
            }
        }
    }
}
