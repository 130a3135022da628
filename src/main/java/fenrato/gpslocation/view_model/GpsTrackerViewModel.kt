/*
 * Exposes the saved journeys to the UI and forwards inserts and deletes to GpsTrackRepository on
 * viewModelScope. The journey query is made once, ordered by "Date", and only reaches journeyList
 * after getTrackingData links it.
 */
package fenrato.gpslocation.view_model

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import fenrato.gpslocation.model.TrackModel
import fenrato.gpslocation.repo.GpsTrackRepository

@HiltViewModel
class GpsTrackerViewModel @Inject constructor(private val gpsTrackRepository: GpsTrackRepository) :
    ViewModel() {

    /** The saved journeys, newest first, once getTrackingData has been called. */
    val journeyList = MediatorLiveData<MutableList<TrackModel>>()
    private val tracks = gpsTrackRepository.getAllJourneys("Date")

    fun getTrackingData() {
        // MediatorLiveData.addSource throws if the same source is already added with a different
        // observer, and each call makes a new lambda, so removing first lets getTrackingData run
        // any number of times.
        journeyList.removeSource(tracks)
        journeyList.addSource(tracks) { journeyList.value = it }
    }

    fun insertJourney(track: TrackModel) = viewModelScope.launch {
        gpsTrackRepository.insertJourney(track)
    }

    fun deleteJourney(track: TrackModel) = viewModelScope.launch {
        gpsTrackRepository.deleteJourney(track)
    }
}
