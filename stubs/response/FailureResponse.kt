// Stand-in for the push/analytics SDK's failed network response (renamed).
package response

class FailureResponse : Response()
