// Stand-in for Minecraft's BlockPos (no registry serves Minecraft): a block position; MutableBlockPos moves in place.
package net.minecraft.core;

public class BlockPos {
    protected int x;
    protected int y;
    protected int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() {
        return x;
    }

    public int m_123341_() {
        return getX();
    }

    public int getY() {
        return y;
    }

    public int m_123342_() {
        return getY();
    }

    public int getZ() {
        return z;
    }

    public int m_123343_() {
        return getZ();
    }

    public BlockPos offset(int dx, int dy, int dz) {
        // A zero offset still gives a new equal object here, where Minecraft returns the same
        // instance.
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos m_7918_(int dx, int dy, int dz) {
        return offset(dx, dy, dz);
    }

    public BlockPos relative(Direction direction, int distance) {
        return offset(direction.getStepX() * distance, direction.getStepY() * distance, direction.getStepZ() * distance);
    }

    public BlockPos m_5484_(Direction direction, int distance) {
        return relative(direction, distance);
    }

    public BlockPos relative(Direction direction) {
        return relative(direction, 1);
    }

    public BlockPos m_121945_(Direction direction) {
        return relative(direction);
    }

    public BlockPos relative(Direction.Axis axis, int distance) {
        return offset(axis == Direction.Axis.X ? distance : 0, axis == Direction.Axis.Y ? distance : 0, axis == Direction.Axis.Z ? distance : 0);
    }

    public BlockPos m_5487_(Direction.Axis axis, int distance) {
        return relative(axis, distance);
    }

    public BlockPos above(int distance) {
        return relative(Direction.UP, distance);
    }

    public BlockPos m_6630_(int distance) {
        return above(distance);
    }

    public BlockPos above() {
        return above(1);
    }

    public BlockPos m_7494_() {
        return above();
    }

    public BlockPos below() {
        return relative(Direction.DOWN, 1);
    }

    public BlockPos m_7495_() {
        return below();
    }

    public BlockPos south() {
        return relative(Direction.SOUTH);
    }

    public BlockPos m_122019_() {
        return south();
    }

    public BlockPos east() {
        return relative(Direction.EAST);
    }

    public BlockPos m_122029_() {
        return east();
    }

    public MutableBlockPos mutable() {
        return new MutableBlockPos(x, y, z);
    }

    public MutableBlockPos m_122032_() {
        return mutable();
    }

    public BlockPos immutable() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockPos other && x == other.x && y == other.y && z == other.z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public String toString() {
        // Prints as "x y z", unlike Minecraft, whose BlockPos prints as BlockPos{x=…, y=…, z=…}.
        return x + " " + y + " " + z;
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() {
            this(0, 0, 0);
        }

        public MutableBlockPos(int x, int y, int z) {
            super(x, y, z);
        }

        public MutableBlockPos set(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        public MutableBlockPos m_122178_(int x, int y, int z) {
            return set(x, y, z);
        }

        public MutableBlockPos set(BlockPos pos) {
            return set(pos.x, pos.y, pos.z);
        }

        public MutableBlockPos m_122190_(BlockPos pos) {
            return set(pos);
        }

        public MutableBlockPos move(int dx, int dy, int dz) {
            return set(x + dx, y + dy, z + dz);
        }

        public MutableBlockPos m_122184_(int dx, int dy, int dz) {
            return move(dx, dy, dz);
        }

        public MutableBlockPos move(Direction direction, int distance) {
            return move(direction.getStepX() * distance, direction.getStepY() * distance, direction.getStepZ() * distance);
        }

        public MutableBlockPos m_122175_(Direction direction, int distance) {
            return move(direction, distance);
        }

        public MutableBlockPos move(Direction direction) {
            return move(direction, 1);
        }

        public MutableBlockPos m_122173_(Direction direction) {
            return move(direction);
        }

        public MutableBlockPos setY(int y) {
            this.y = y;
            return this;
        }

        public MutableBlockPos m_142448_(int y) {
            return setY(y);
        }

        @Override
        public BlockPos immutable() {
            return new BlockPos(x, y, z);
        }
    }
}
