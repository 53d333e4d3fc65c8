// Stand-in for the start-up library's default task (not served). The app registers it and
// nothing of its own depends on what it sets up, so it has no work. See README, "Stand-ins".
package task

import startup.Task

class DefaultInitTask : Task {
    override fun run() {}
}
