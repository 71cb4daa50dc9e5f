// Stand-in for the app's API server (not the real one): a refused request, answered as
// {"success":0,"message":...} with the given HTTP status.
package com.lordarix.standin;

final class ApiException extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final int status;

    ApiException(int status, String message) {
        super(message);
        this.status = status;
    }

    static ApiException badRequest(String message) {
        return new ApiException(400, message);
    }

    static ApiException notFound(String message) {
        return new ApiException(404, message);
    }
}
