package unnamed;

/**
 * Four int-to-int index mappings: forward, backward, row and column.
 */
public interface IndexMapper {
    int mapBackward(int i);

    int mapColumn(int i);

    int mapForward(int i);

    int mapRow(int i);
}
