/*
 * Runs one of two deferred tasks chosen by kind, casting owner and payload to match the branch.
 * Kind 0 publishes a list on a BookDiffCallback's subject; any other kind writes a new nickname
 * into the user row kept by the local database.
 */
package app.framework.common.ui.reader.end;

import cd.a_2;

import com.elritix.data.UserDataRepository;
import com.elritix.data.database.LocalProvider;

import app.bookshelf.ShelfOpDao;

import app.entity.UserEntity;

import java.util.List;

import resource.Resource;
import resource.ResourceState;

public final class EndDataRunnable implements a_2 {
    public final int kind;
    /**
     * For kind 0 this is cast to BookDiffCallback and for other kinds to UserDataRepository, so a
     * kind that does not match the owner makes run throw ClassCastException.
     */
    public final Object owner;
    public final Object payload;

    public EndDataRunnable(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object owner = this.owner;
        Object payload = this.payload;
        switch (kind) {
            default: {
                UserDataRepository repository = (UserDataRepository) owner;
                String nickname = (String) payload;
                LocalProvider localProvider = repository.dataStore.localProvider;
                ShelfOpDao dao = localProvider.databaseHolder.database.shelfOpDao();
                UserEntity user = dao.getUser();
                // When no user row is stored, the nickname is dropped and nothing is written.
                if (user != null) {
                    user.nickname = nickname;
                    dao.updateUser(user);
                }
                return;
            }
            case 0: 
        }
        BookDiffCallback callback = (BookDiffCallback) owner;
        List list = (List) payload;
        // An empty list is published as the empty state instead of as data.
        callback.listSubject.onNext(list.isEmpty() ? new Resource<>(ResourceState.Empty.INSTANCE) : new Resource<>(list));
    }
}
