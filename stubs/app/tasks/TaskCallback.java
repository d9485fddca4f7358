// Stand-in for play-services internals (not available here): only the members the copied SDK code calls.
package app.tasks;

public interface TaskCallback {
}
