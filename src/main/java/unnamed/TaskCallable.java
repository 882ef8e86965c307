/*
 * Callable that selects one of four operations using an integer type code and three untyped
 * arguments, which each branch casts to the types it needs. Constructor arguments arrive in the
 * order first, second, type, third, and each branch reads them in its own order.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Transaction;
import com.google.firebase.firestore.TransactionOptions;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int type;

    public TaskCallable(Object first, Object second, int type, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() {
        int type = this.type;
        Object first = this.first;
        Object third = this.third;
        Object second = this.second;
        switch (type) {
            case 0:
                DelegatingExecutor executor = (DelegatingExecutor) first;
                Callable callable = (Callable) second;
                ResultCompleter completer = (ResultCompleter) third;
                // Type 0 submits the callable to the executor's delegate, wrapped with code 10 and
                // the completer, and returns whatever submit returns.
                return executor.delegate.submit(new CapturedRunnable(callable, 10, completer));
            case 1:
                return FirebaseFirestore.j((FirebaseFirestore) first, (Transaction.Function) second, (com.google.firebase.firestore.core.Transaction) third);
            case 2:
                // Type 2 passes the arguments in the order second, third, first.
                return FirestoreClient.b((TransactionOptions) second, (Function) third, (FirestoreClient) first);
            // Any type other than 0, 1 or 2 lands here: the list gathered for the id through the
            // cache holder's owner is appended to the caller's list.
            default:
                SourceStateHub sourceStateHub = (SourceStateHub) first;
                ArrayList arrayList = (ArrayList) second;
                String str = (String) third;
                WorkDatabase workDatabase = sourceStateHub.workDatabase;
                CacheHolder cacheHolder = workDatabase.h();
                cacheHolder.getClass();
                // Calling getClass makes a null cache holder or a null id throw
                // NullPointerException before any work is done.
                str.getClass();
                arrayList.addAll((List) ThreadUtil.perform(cacheHolder.owner, true, false, new CapturedFunction(str, 20)));
                return workDatabase.g().c(str);
        }
    }
}
