/*
 * Stand-in for a MongoDB server, which can't be had here: under the Spring profile "standin" an
 * in-memory mongo-java-server listens on the host and port of spring.data.mongodb.uri, and the
 * shipped seed data (collection_property_attribute.json) is loaded into its empty database, as a
 * real deployment's init script would.
 */
package com.renvazo.standin;

import com.mongodb.ConnectionString;
import com.mongodb.ServerAddress;
import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoClients;
import com.mongodb.client.MongoCollection;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.bson.Document;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Profile;
import org.springframework.core.io.ClassPathResource;
import org.springframework.util.StreamUtils;

@Configuration
@Profile("standin")
public class MongoStandinConfig {

	private static final String SEED_COLLECTION = "collection_property_attribute";

	@Bean(destroyMethod = "shutdownNow")
	public MongoServer mongoServer(@Value("${spring.data.mongodb.uri}") String uri) throws IOException {
		ConnectionString connectionString = new ConnectionString(uri);
		ServerAddress address = new ServerAddress(connectionString.getHosts().get(0));
		// Data lives only in memory and is lost at shutdown, unlike a MongoDB server, which keeps
		// it on disk.
		MongoServer server = new MongoServer(new MemoryBackend());
		server.bind(address.getHost(), address.getPort());
		try (MongoClient client = MongoClients.create(connectionString)) {
			MongoCollection<Document> collection = client.getDatabase(connectionString.getDatabase())
					.getCollection(SEED_COLLECTION);
			if (collection.countDocuments() == 0) {
				String json = StreamUtils.copyToString(new ClassPathResource(SEED_COLLECTION + ".json").getInputStream(),
						StandardCharsets.UTF_8);
				collection.insertMany(Document.parse("{\"seed\":" + json + "}").getList("seed", Document.class));
			}
		}
		return server;
	}
}
