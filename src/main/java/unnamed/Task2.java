/*
 * Callback type whose single run method takes no arguments and returns nothing.
 */
package unnamed;

public interface Task2 {
    /**
     * 执行任务的方法
     */
    void run();
}
