/*
 * Click handler for one news slide at the given page. When the device is online it sends a
 * tracking event chosen by the slide's type, preparing the experiment app first for experiment
 * slides, and then starts the intent supplied by the caller for every type. When offline, only an
 * experiment slide whose experiment is found in local storage is prepared and launched; every
 * other case asks the view model to refresh everything instead of navigating.
 */
package com.belsania.lab4physics.mvvm.ui.views.home

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.State

import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.event.tracker.enumerations.TrackerProperties
import com.belsania.lab4physics.common.bussines.Lab4BCv2
import com.belsania.lab4physics.integration.dao.abstr.L4PAbstractDAO
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory
import com.belsania.lab4physics.mvvm.domain.news.model.NewModel
import com.belsania.lab4physics.mvvm.ui.HomeViewModel

import org.json.JSONObject

internal class HomeSegmentBComposableHomeSegmentB1NewsClosure1x1x1x1(
    private val homeViewModel : HomeViewModel,
    private val context: Context,
    private val page: Int,
    private val intent: Intent,
    private val slidesList: State<List<NewModel>>,
): () -> Unit
{
    override fun invoke() {
        // Connectivity is checked on each click, so the same slide can navigate or only refresh
        // depending on the network at that moment.
        if(homeViewModel.utils.isOnline(context))
        {
            // The type checks are separate ifs, but a slide has one type, so at most one event is
            // sent; an unrecognised type sends none yet still navigates.
            if (slidesList.value[page].type.equals("LINK")) {
                val currentMix = TrackerFactory.getCurrentMix()
                currentMix.track(TrackerEvents.NEWS_LINK_SELECTED.name,JSONObject().apply {
                    put(TrackerProperties.news_id.name, slidesList.value[page].id)
                    put(TrackerProperties.news_url.name, slidesList.value[page].linkUrl)
                })
            }

            if (slidesList.value[page].type.equals("OPEN_EXP")) {
                // An OPEN_EXP slide must carry an experiment, since the !! here throws otherwise;
                // the app is loaded and its name stored as the current science before the activity
                // starts.
                L4PAbstractDAO.loadApp(slidesList.value[page].experiment!!.appName)
                Lab4BCv2.getInstance().nameCurrentScience = slidesList.value[page].experiment!!.appName
                val currentMix = TrackerFactory.getCurrentMix()
                currentMix.track(TrackerEvents.NEWS_EXPERIMENT_SELECTED.name,JSONObject().apply {
                    put(TrackerProperties.experiment_id.name, slidesList.value[page].experiment!!.expId)
                    put(TrackerProperties.experiment_name.name, slidesList.value[page].title.uppercase())
                    put(TrackerProperties.news_id.name, slidesList.value[page].id)
                })
            }

            if (slidesList.value[page].type.equals("OPEN_EXERCISE_QUIZ")) {
                val currentMix = TrackerFactory.getCurrentMix()
                currentMix.track(TrackerEvents.NEWS_QUIZ_SELECTED.name,JSONObject().apply {
                    put(TrackerProperties.source_name.name, "LAB4UAPP")
                    put(TrackerProperties.news_id.name, slidesList.value[page].id)
                    put(TrackerProperties.quiz_id.name, slidesList.value[page].quiz!!.quizId)
                })
            }

            context.startActivity(
                intent
            )
        }
        else {
            // Offline: only experiments already stored locally can be opened
            if (slidesList.value[page].type.equals("OPEN_EXP")) {
                    // The lookup uses a safe call on experiment, so a missing experiment reaches
                    // findLocalElement as a null id.
                    if (DAOFactory.getOfflineDAO().findLocalElement(slidesList.value[page].experiment?.expId) != null) {
                        L4PAbstractDAO.loadApp(slidesList.value[page].experiment!!.appName)
                        Lab4BCv2.getInstance().nameCurrentScience =
                            slidesList.value[page].experiment!!.appName
                        TrackerFactory.getCurrentMix()
                        context.startActivity(
                            intent
                        )
                    }
                    else {
                        // Without a stored copy the click does not navigate; it only triggers a
                        // refresh.
                        homeViewModel.refreshAll()
                    }
            }
            else{
                homeViewModel.refreshAll()
            }
        }
    }
}
