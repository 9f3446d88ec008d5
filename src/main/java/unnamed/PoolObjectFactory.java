/*
 * Supplies new LoadRequest objects to a Glide FactoryPools pool, building each one from the
 * current fields of a single shared PoolConfig whenever the pool asks for a fresh instance.
 */
package unnamed;

import com.bumptech.glide.util.pool.FactoryPools;

public final class PoolObjectFactory implements FactoryPools.Factory {
    public final PoolConfig preLoadRequestedPool;

    public PoolObjectFactory(PoolConfig poolConfig) {
        this.preLoadRequestedPool = poolConfig;
    }

    @Override // com.bumptech.glide.util.pool.FactoryPools.Factory
    public final Object create() {
        PoolConfig poolConfig = this.preLoadRequestedPool;
        return new LoadRequest(poolConfig.key, poolConfig.size, poolConfig.callback, poolConfig.manager, poolConfig.resources, poolConfig.context, poolConfig.requestManagers);
    }
}
