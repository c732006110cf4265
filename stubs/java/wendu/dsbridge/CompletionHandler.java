/* Stand-in for DSBridge's CompletionHandler (wendu.dsbridge), which no registry here serves: how an
 * asynchronous bridge method hands its result back to the page (see DWebView.java). */
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);
}
