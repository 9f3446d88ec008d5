/*
 * Bundles many small one-argument functions into one class: view parent lookup, SQLite statement
 * execution, DataStore corruption handlers, and iterator and string conversions. The companion
 * holds one instance per kind. invoke casts its argument to the type that kind expects and
 * dispatches. Some kinds go through helper methods that branch on kind a second time, so the
 * helpers and invoke must agree on the kind numbers. Kinds with no branch, such as 21, 22 and 29,
 * return the argument unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.animation.Animator
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.impl.constraints.controllers.ConstraintController
import com.google.firebase.sessions.ProcessDetailsProvider
import kotlin.jvm.internal.Lambda

// One function object for several lambda bodies; kind selects the body that runs.
class ViewLambdas(private val kind: Int) : Lambda<Any?>(1), kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Each branch casts p1 to the type its kind expects, so an argument of the wrong type
            // throws.
            0 -> findParentView(p1 as View)
            1 -> findParentView(p1 as View)
            // The Animator kinds only check the argument's type and return Unit.
            2 -> Unit.also { (p1 as Animator) }
            3 -> Unit.also { (p1 as Animator) }
            // Returns null for a view that is not a ViewGroup; otherwise returns an iterator over
            // its direct children.
            4 -> (p1 as View).let { (it as? ViewGroup)?.children?.iterator() }
            5 -> emptyList(p1 as Context)
            6 -> emptyList(p1 as Context)
            // Formats one preferences entry as an indented line; for example, key name theme with
            // value 2 gives "  theme = 2".
            7 -> (p1 as Map.Entry<*, *>).let { "  ${(it.key as Preferences.Key<*>).name} = ${it.value}" }
            8 -> findParentView(p1 as View)
            9 -> findParentView(p1 as View)
            // Runs the statement only for its side effect and returns null rather than Unit.
            10 -> {
                (p1 as SupportSQLiteStatement).execute()
                null
            }
            // Kinds 11 and 13 share a helper that branches on kind again to choose between insert
            // and long query.
            11 -> runInsertOrQueryLong(p1 as SupportSQLiteStatement)
            // Returns the number of rows the statement changed.
            12 -> (p1 as SupportSQLiteStatement).executeUpdateDelete()
            13 -> runInsertOrQueryLong(p1 as SupportSQLiteStatement)
            14 -> (p1 as SupportSQLiteStatement).simpleQueryForString()
            15 -> findParentView(p1 as View)
            // Uses the controller's runtime class, so each subclass reports its own simple name.
            16 -> (p1 as ConstraintController<*>).let { it.javaClass.simpleName }
            // Both corruption kinds log the exception and return empty preferences; the helper
            // chooses the log tag.
            17 -> emptyPreferencesOnCorruption(p1 as CorruptionException)
            18 -> emptyPreferencesOnCorruption(p1 as CorruptionException)
            19 -> (p1 as Sequence<*>).iterator()
            20 -> (p1 as Iterable<*>).iterator()
            23 -> (p1 as IndexedValue<*>).value
            // Returns a Boolean that is true only for a null argument.
            24 -> p1 == null
            // Passes strings through unchanged but throws for any other argument.
            25 -> p1 as String
            26 -> (p1 as CharSequence).toString()
            27 -> (p1 as CharSequence).toString()
            28 -> (p1 as CharSequence).toString()
            else -> p1
        }
    }

    /**
     * Null when the view has no parent or its parent is not itself a View.
     */
    fun findParentView(view: View): View? = view.parent as? View

    /**
     * Reached only from kinds 17 and 18. Kind 17 logs under the sessions tag and any other kind
     * under the settings tag, and both put the current process name in the message.
     */
    fun emptyPreferencesOnCorruption(e: CorruptionException): Preferences {
        return when (kind) {
            17 -> run {
                Log.w("FirebaseSessionsRepo", "CorruptionException in sessions DataStore in ${ProcessDetailsProvider.getProcessName()}.", e)
                emptyPreferences()
            }
            else -> run {
                Log.w("SessionsSettings", "CorruptionException in settings DataStore in ${ProcessDetailsProvider.getProcessName()}.", e)
                emptyPreferences()
            }
        }
    }

    /**
     * Kind 11 inserts and returns the new row id; any other kind, in practice 13, returns the
     * single long from a query.
     */
    fun runInsertOrQueryLong(statement: SupportSQLiteStatement): Long {
        return when (kind) {
            11 -> statement.executeInsert()
            else -> statement.simpleQueryForLong()
        }
    }

    fun textOf(sequence: CharSequence): String = sequence.toString()

    /**
     * Ignores the context and always returns an empty read-only list.
     */
    fun emptyList(context: Context): List<Any?> = kotlin.collections.emptyList()

    /**
     * Builds one instance for each kind from 0 through 29 when the companion initialises. Each
     * instance holds only its kind, so it can be shared freely.
     */
    companion object {
        val parentViewLookup = ViewLambdas(0)
        val parentViewLookupAlt = ViewLambdas(1)
        val animatorEndIgnore = ViewLambdas(2)
        val animatorStartIgnore = ViewLambdas(3)
        val childrenIterator = ViewLambdas(4)
        val emptyContextListA = ViewLambdas(5)
        val emptyContextListB = ViewLambdas(6)
        val preferenceEntryLine = ViewLambdas(7)
        val currentViewParent = ViewLambdas(8)
        val viewParentLookupNine = ViewLambdas(9)
        val executeStatement = ViewLambdas(10)
        val executeInsertLong = ViewLambdas(11)
        val executeUpdateDeleteCount = ViewLambdas(12)
        val executeInsertLongAlt = ViewLambdas(13)
        val simpleQueryString = ViewLambdas(14)
        val parentViewQuery = ViewLambdas(15)
        val controllerSimpleName = ViewLambdas(16)
        val firebaseCorruptionLogger = ViewLambdas(17)
        val settingsCorruptionLogger = ViewLambdas(18)
        val sequenceIterator = ViewLambdas(19)
        val iterableIterator = ViewLambdas(20)
        val unusedLambdaTwentyOne = ViewLambdas(21)
        val unusedLambdaTwentyTwo = ViewLambdas(22)
        val indexedValueValue = ViewLambdas(23)
        val isNullCheck = ViewLambdas(24)
        val lineIdentity = ViewLambdas(25)
        val charSequenceToStringA = ViewLambdas(26)
        val charSequenceToStringB = ViewLambdas(27)
        val charSequenceToStringC = ViewLambdas(28)
        val charSequenceToStringD = ViewLambdas(29)
    }
}
