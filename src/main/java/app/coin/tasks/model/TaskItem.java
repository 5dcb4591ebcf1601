/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package app.coin.tasks.model;

public interface TaskItem {
}
