/*
 * Defines the app-wide Dagger graph, built from the database, view-model and network modules.
 * Callers create it through the factory by passing a Context. They can then pull the repository
 * directly, or pass a fragment to the matching inject overload to fill its @Inject members. Each
 * fragment type has its own overload because Dagger generates members injection for each declared
 * class type. Injecting through a supertype would only fill that supertype's fields.
 */
package com.belsania.lab4physics.di

import android.content.Context
import com.belsania.lab4physics.dashboard.landingpage.code_activation.CodeActivationFragment
import com.belsania.lab4physics.di.modules.DataBaseModule
import com.belsania.lab4physics.di.modules.NetworkModule
import com.belsania.lab4physics.di.modules.ViewModelModule
import com.belsania.lab4physics.domain.BiologyRepository
import com.belsania.lab4physics.tools.journal.JournalBookDescriptionFragment
import com.belsania.lab4physics.tools.journal.JournalBookPagesGrid
import com.belsania.lab4physics.tools.journal.JournalLastPageFragment
import com.belsania.lab4physics.tools.journal.JournalNoteFragment
import com.belsania.lab4physics.tools.journal.JournalNoteHolderFragment
import com.belsania.lab4physics.tools.journal.JournalNotesListFragment
import com.belsania.lab4physics.tools.microscope.AnalyscopeImageEditFragment
import com.belsania.lab4physics.tools.microscope.AnalyscopeImageSelectedV2Fragment
import com.belsania.lab4physics.tools.microscope.AnalyscopeSelectImageSourceFragment
import com.belsania.lab4physics.tools.microscope.TablesAndChartsFragment
import com.belsania.lab4physics.tools.microscope.ui.main.TableFragment
import com.belsania.lab4physics.tools.microscope.ui.results.AnalyscopeSavedSamplesFragment
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        DataBaseModule::class,
        ViewModelModule::class,
        NetworkModule::class
    ]
)
interface AppComponent {
    /**
     * Provision method: returns whatever the modules bind for BiologyRepository, for code that
     * does not receive field injection.
     */
    fun repository(): BiologyRepository

    fun inject(codeActivationFragment: CodeActivationFragment)
    fun inject(journalBookDescriptionFragment: JournalBookDescriptionFragment)
    fun inject(journalBookPagesGrid: JournalBookPagesGrid)
    fun inject(journalLastPageFragment: JournalLastPageFragment)
    fun inject(journalNoteFragment: JournalNoteFragment)
    fun inject(journalNoteHolderFragment: JournalNoteHolderFragment)
    fun inject(journalNotesListFragment: JournalNotesListFragment)
    fun inject(analyscopeImageEditFragment: AnalyscopeImageEditFragment)
    fun inject(analyscopeImageSelectedV2Fragment: AnalyscopeImageSelectedV2Fragment)
    fun inject(analyscopeSelectImageSourceFragment: AnalyscopeSelectImageSourceFragment)
    fun inject(tablesAndChartsFragment: TablesAndChartsFragment)
    fun inject(tableFragment: TableFragment)
    fun inject(analyscopeSavedSamplesFragment: AnalyscopeSavedSamplesFragment)

    @Component.Factory
    interface Factory {
        // @BindsInstance puts the given Context into the graph, so any binding in these modules
        // can request it.
        fun create(
            @BindsInstance context: Context
        ): AppComponent
    }
}
