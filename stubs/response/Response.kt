// Stand-in for the push/analytics SDK's network response (renamed as response.Response): a request
// either succeeded or failed.
package response

sealed class Response
