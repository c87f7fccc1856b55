package stubserver;

/** A refusal: the reply carries this code and message instead of code 0 (1 bad input, 301 rejected account). */
public final class ApiError extends RuntimeException {

    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
