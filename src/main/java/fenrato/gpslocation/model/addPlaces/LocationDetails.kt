package fenrato.gpslocation.model.addPlaces

/** A place the add-place screen is at. */
class LocationDetails
