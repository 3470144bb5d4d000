// Stand-in for the push/analytics SDK's successful network response (renamed).
package response

class SuccessResponse : Response()
