// Stands in for the push/analytics SDK's cached user attribute (renamed): name, value (as text), when
// it was tracked and its data type.
package app.inbox

class AttributeCacheEntity(val name: String, val value: String, lastTrackedTime: Long, dataType: String)
