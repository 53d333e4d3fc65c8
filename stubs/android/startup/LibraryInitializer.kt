// Stand-in for the start-up library the app was built with (not served): runs registered
// initialisation tasks in order. See README, "Stand-ins".
package startup

class LibraryInitializer private constructor() {
    private val tasks = mutableListOf<Task>()

    fun register(task: Task) = apply { tasks += task }

    fun start() {
        tasks.forEach { it.run() }
        tasks.clear()
    }

    companion object {
        private val instance = LibraryInitializer()

        @JvmStatic fun getInstance() = instance
    }
}

interface Task {
    fun run()
}
