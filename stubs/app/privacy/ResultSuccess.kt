// Stands in for the push/analytics SDK's successful result (renamed): the data it carries.
package app.privacy

class ResultSuccess(val data: Any)
