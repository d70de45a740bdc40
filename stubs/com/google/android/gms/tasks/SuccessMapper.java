// Stand-in for the Play services task library's success mapping (not served).
package com.google.android.gms.tasks;

public interface SuccessMapper {
    Object map(Object result) throws Exception;
}
