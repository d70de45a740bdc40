// Stand-in for the Play services task library's success continuation (not served): maps a result.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public class MappingListener<T> implements TaskImpl.Listener<T> {
    private final Executor executor;
    private final SuccessMapper mapper;
    private final TaskImpl<Object> out;

    public MappingListener(Executor executor, SuccessMapper mapper, TaskImpl<Object> out) {
        this.executor = executor;
        this.mapper = mapper;
        this.out = out;
    }

    @Override
    public void onComplete(TaskImpl<T> task) {
        executor.execute(() -> {
            if (!task.isSuccessful()) {
                out.setException(task.getException());
                return;
            }
            try {
                out.setResult(mapper.map(task.getResult()));
            } catch (Exception e) {
                out.setException(e);
            }
        });
    }
}
