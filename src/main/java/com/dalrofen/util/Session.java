/*
 * Holds one EntityManagerFactory for the persistence unit "AuthSecurity" and one EntityManager
 * made from it: startEMF opens them, getEm reads the manager and stopEMF closes both.
 */
package com.dalrofen.util;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

public class Session {
	
	private EntityManagerFactory emf = null;
	private EntityManager em = null;
	
	public void startEMF() {
		if(emf == null) {
			try {
				emf = 
					Persistence.createEntityManagerFactory("AuthSecurity");
				em = emf.createEntityManager();
			} catch (Exception e) {
				// Errors are only printed, so getEm can still return null after a failed start.
				e.printStackTrace();
			}
		}
	}

	public void stopEMF() {
		if(emf != null) {
			if(emf.isOpen()) {
				try {
					emf.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			em.close();
			emf=null;
		}
	}

	public EntityManager getEm() {
		return em;
	}
}
