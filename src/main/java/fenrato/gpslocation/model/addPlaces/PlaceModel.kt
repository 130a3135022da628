package fenrato.gpslocation.model.addPlaces

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "SavedPlaces")
data class PlaceModel(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var name: String = "",
    var address: String = "",
    var lat: Double = 0.0,
    var lng: Double = 0.0,
    var dateCreated: String = ""
)
