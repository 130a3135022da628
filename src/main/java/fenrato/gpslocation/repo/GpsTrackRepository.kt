package fenrato.gpslocation.repo

import javax.inject.Inject
import fenrato.gpslocation.database.GpsTrackDao
import fenrato.gpslocation.model.TrackModel

class GpsTrackRepository @Inject constructor(private val gpsTrackDao: GpsTrackDao) {

    suspend fun insertJourney(track: TrackModel) = gpsTrackDao.insertNewTrack(track)

    suspend fun deleteJourney(track: TrackModel) = gpsTrackDao.deleteTrack(track)

    /** orderBy is one of the sort keys of GpsTrackDao.getAllTracks: "Date", "Time" or "Length". */
    fun getAllJourneys(orderBy: String) = gpsTrackDao.getAllTracks(orderBy)
}
