/*
 * Links existing entities through their association sets: a user to a role or an application, and
 * a module to a role, an application or a function. Every add method follows the same path:
 * startEMF opens an EntityManager and its transaction, both entities are loaded by id, the target
 * is added to the owner's set, and the owner is saved inside the transaction. The finally block
 * calls shutdownEMF, which closes the static factory, so the next call builds a new one.
 * Exceptions are printed and swallowed, so callers get no signal that a call failed.
 */
package com.dalrofen.service;

import com.dalrofen.model.Application;
import com.dalrofen.model.Function;
import com.dalrofen.model.Module;
import com.dalrofen.model.Rol;
import com.dalrofen.model.User;

import java.util.HashSet;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.Persistence;

public class Assignments {

    /**
     * Shared by all instances. When it is null, startEMF builds it again, and that happens after
     * every shutdownEMF.
     */
    private static EntityManagerFactory emf = null;
    /**
     * em and tx are replaced by each startEMF call. They hold per-call working state, so each
     * instance assumes one call at a time.
     */
    private EntityManager em = null;
    private EntityTransaction tx = null;
   
    public Assignments() {
    }

    public void addUserRol(long idUser, long idRol){
        try {
            startEMF();
            User user = new User();
            user.setRoles(new HashSet<Rol>());
            // An unknown id makes find return null, so the getRoles call below throws and the
            // catch prints the error; nothing is written.
            user = em.find(User.class, idUser);
            Rol rol = new Rol();
            rol = em.find(Rol.class, idRol);
            user.getRoles().add(rol);
            // Both loads run before the transaction begins. Only the merge and the flush run
            // inside it, and commit writes the new association.
            tx.begin();
            em.merge(user);
            em.flush();
            tx.commit();
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            try {
                shutdownEMF();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    public void addAppUser(long idUser, long idApp){
        try {
            startEMF();
            User user = new User();
            user.setApplications(new HashSet<Application>());
            user = em.find(User.class, idUser);
            Application app = new Application();
            app = em.find(Application.class, idApp);
            user.getApplications().add(app);
            tx.begin();
            em.merge(user);
            tx.commit();
            // Reached only after a successful commit, so the message reports only saved
            // assignments.
            System.out.println("Se asignó al usuario: "+user.getUser_name()+" la aplicación: "+app.getApplication_name());
        } catch(Exception e) {
            e.printStackTrace();
            
        } finally {
            try {
                shutdownEMF();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    public void addModuleRol(long idModule, long idRol){
        try {
            startEMF();
            Module module = new Module();
            module.setRoles(new HashSet<Rol>());
            module = em.find(Module.class, idModule);
            Rol rol = new Rol();
            rol = em.find(Rol.class, idRol);
            module.getRoles().add(rol);
            tx.begin();
            em.merge(module);
            tx.commit();
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            try {
                shutdownEMF();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    public void addModuleApp(long idModule, long idApp){
        try {
            startEMF();
            Module module = new Module();
            module.setApplications(new HashSet<Application>());
            module = em.find(Module.class, idModule);
            Application app = new Application();
            app = em.find(Application.class, idApp);
            module.getApplications().add(app);
            tx.begin();
            em.merge(module);
            tx.commit();
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            try {
                shutdownEMF();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    public void addModuleFunction(long idModule, long idFunction){
        try {
            startEMF();
            Module module = new Module();
            module.setApplications(new HashSet<Application>());
            module = em.find(Module.class, idModule);
            Function function = new Function();
            function = em.find(Function.class, idFunction);
            // Under JPA, persist on an entity that em already manages is ignored. The added
            // function is written when commit flushes the managed module.
            module.getFunctionalities().add(function);
            tx.begin();
            em.persist(module);
            tx.commit();
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            try {
                shutdownEMF();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    private void startEMF() {
        // Built lazily for the persistence unit AuthSecurity and reused by later calls until
        // shutdownEMF clears it.
        if (emf == null) {
            emf = Persistence.createEntityManagerFactory("AuthSecurity");
        }
        em = emf.createEntityManager();
        tx = em.getTransaction();
    }

    /**
     * Static, so it closes the factory that every instance shares. The isOpen check avoids a
     * second close. emf is set to null even if close throws, so startEMF will build a fresh
     * factory.
     */
    public static void shutdownEMF() throws Exception {
        // Close caches and connection pools 
        if (emf != null) {
            if (emf.isOpen()) {
                try {
                    emf.close(); 
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            emf = null;
        }
    }

}
