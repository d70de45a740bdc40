// Stand-in for the Play services task completion listener (not served).
package x6;

public interface d_2<T> {
    void i(i_2<T> task);
}
