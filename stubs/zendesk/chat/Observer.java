// Stand-in for Zendesk Chat's zendesk.chat.Observer.
package zendesk.chat;

public interface Observer<T> {
    void update(T data);
}
