/*
 * Business-layer operations for the participants of a bidding process, each scoped to the managing
 * unit identifier given at construction. Reads, inserts, updates and deletes go through a lazily
 * created participant DAO. Insert, update and delete commit or roll back the Hibernate transaction
 * and close the session themselves; the delete can leave that to its caller. Deleting a
 * participant first removes its quotations, registrations and certificates through their own
 * lazily built BOs and DAOs, all sharing this object's session ID. Import-time validation checks
 * CPF/CGC codes and the uniqueness key, and a cache method indexes participants by that same key.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.participanteLicitacao;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CadastroParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Cotacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.cadastroParticipanteLicitacao.CadastroParticipanteLicitacaoBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.cadastroParticipanteLicitacao.CadastroParticipanteLicitacaoDAO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.certidaoParticipanteLicitacao.CertidaoParticipanteLicitacaoBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.certidaoParticipanteLicitacao.CertidaoParticipanteLicitacaoDAO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.cotacao.CotacaoBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.cotacao.CotacaoDAO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.hibernate.HibernateException;

/**
 * Participante de uma licitação.
 */

public class ParticipanteLicitacaoBO extends SfingeBusinessBO {

    /**
     * Created on first use by getInstanceDAO and reused afterwards; every participant query goes
     * through this one instance.
     */
    private ParticipanteLicitacaoDAO participanteLicitacaoDAO;
    /**
     * Each collaborator below starts null and is built on first use with this BO's session ID (BOs
     * also get the unit identifier), so related operations run on the same session.
     */
    private CotacaoBO instanceCotacaoBO = null;
    private CotacaoDAO cotacaoDAO = null;
    private CadastroParticipanteLicitacaoBO instanceCadastroParticipanteLicitacaoBO = null;
    private CadastroParticipanteLicitacaoDAO cadastroParticipanteLicitacaoDAO = null;
    private CertidaoParticipanteLicitacaoBO instanceCertidaoParticipanteLicitacaoBO = null;
    private CertidaoParticipanteLicitacaoDAO certidaoParticipanteLicitacaoDAO = null;
    private CompetenciaBO competenciaBO = null;

    /**
     * The unit identifier stored here is passed to every DAO query below, which limits all reads
     * and writes to that unit.
     */
    public ParticipanteLicitacaoBO(String sessionID, int identificadorUnidadeGestora) {
        super(sessionID, identificadorUnidadeGestora);
    }

    /**
     * Retorna a instância do DAO referente à classe ParticipanteLicitacao.
     * 
     */
    public ParticipanteLicitacaoDAO getInstanceDAO()
            throws SfingeApplicationException, SfingeHibernateException {
        // Lazy creation: the first call builds the DAO with the current session ID, and later
        // calls return that same object.
        if (participanteLicitacaoDAO == null) {
            participanteLicitacaoDAO = new ParticipanteLicitacaoDAO(
                super.getSessionID());
            }
        return participanteLicitacaoDAO;
    }

    /**
     * Retorna uma instância do DAO referente à classe Cotacao.
     * 
     * @return CotacaoDAO
     */
    public CotacaoDAO getInstanceCotacaoDAO()
            throws SfingeApplicationException, SfingeHibernateException {
        if (cotacaoDAO == null) {
            cotacaoDAO = new CotacaoDAO(super.getSessionID());
        }
        return cotacaoDAO;
    }

    /**
     * Retorna uma instância do BO referente à classe Cotacao.
     * 
     * @return CotacaoBO
     */
    private CotacaoBO getInstanceCotacaoBO() {
        if (instanceCotacaoBO == null) {
            instanceCotacaoBO = new CotacaoBO(super.getSessionID(),
                super.getIdentificadorUnidadeGestora());
        }
        return instanceCotacaoBO;
    }

    /**
     * Retorna uma instância do DAO referente à classe
     * CadastroParticipanteLicitacao.
     */
    public CadastroParticipanteLicitacaoDAO getInstanceCadastroParticipanteLicitacaoDAO()
            throws SfingeApplicationException, SfingeHibernateException {
        if (cadastroParticipanteLicitacaoDAO == null) {
            cadastroParticipanteLicitacaoDAO = new CadastroParticipanteLicitacaoDAO(
                super.getSessionID());
        }
        return cadastroParticipanteLicitacaoDAO;
    }

    /**
     * Retorna uma instância do BO referente à classe
     * CadastroParticipanteLicitacao.
     */
    private CadastroParticipanteLicitacaoBO getInstanceCadastroParticipanteLicitacaoBO() {
        if (instanceCadastroParticipanteLicitacaoBO == null) {
            instanceCadastroParticipanteLicitacaoBO = new CadastroParticipanteLicitacaoBO(
                super.getSessionID(), super.getIdentificadorUnidadeGestora());
        }
        return instanceCadastroParticipanteLicitacaoBO;
    }

    /**
     * Retorna uma instância do DAO referente à classe
     * CertidaoParticipanteLicitacao.
     */
    public CertidaoParticipanteLicitacaoDAO getInstanceCertidaoParticipanteLicitacaoDAO()
            throws SfingeApplicationException, SfingeHibernateException {
        if (certidaoParticipanteLicitacaoDAO == null) {
            certidaoParticipanteLicitacaoDAO = new CertidaoParticipanteLicitacaoDAO(
                super.getSessionID());
        }
        return certidaoParticipanteLicitacaoDAO;
    }

    /**
     * Retorna uma instância do BO referente à classe
     * CertidaoParticipanteLicitacao.
     */
    private CertidaoParticipanteLicitacaoBO getInstanceCertidaoParticipanteLicitacaoBO() {
        if (instanceCertidaoParticipanteLicitacaoBO == null) {
            instanceCertidaoParticipanteLicitacaoBO = new CertidaoParticipanteLicitacaoBO(
                super.getSessionID(), super.getIdentificadorUnidadeGestora());
        }
        return instanceCertidaoParticipanteLicitacaoBO;
    }

    /**
     * Recupera todos os participantes de um processo licitatório
     * 
     * @param idLicitacao
     * @return List
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public List getListaParticipanteLicitacao(long idLicitacao)
            throws SfingeApplicationException, SfingeHibernateException {
        // Plain read: unlike getParticipanteLicitacao it neither wraps errors nor closes the
        // Hibernate session.
        return getInstanceDAO().getListaParticipanteLicitacao(idLicitacao,
            super.getIdentificadorUnidadeGestora());
    }

    public List getParticipanteLicitacao(long id)
            throws SfingeHibernateException, SfingeApplicationException {

        try {
            // A SfingeApplicationException from the DAO is rewrapped as code 1303 with the
            // original as cause. A SfingeHibernateException propagates unchanged.
            return getInstanceDAO().getParticipanteLicitacao(id,
                super.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
            throw new SfingeApplicationException(1303, e);
        } finally {
            // The session is closed on every outcome, including success.
            super.closeHibernateSession();
        }
    }

    /**
     * Inclui um participante da licitação.
     * 
     * @param participanteLicitacao
     * @return ParticipanteLicitacao
     */
    public ParticipanteLicitacao incluirParticipanteLicitacao(
            ParticipanteLicitacao participanteLicitacao)
            throws SfingeApplicationException, SfingeHibernateException,
            SfingeBusinessException {
        // On a HibernateException that is not a unique-key error, the transaction is rolled back
        // and error 1304 is raised.
        try {
            // The DAO's returned object replaces the argument and is what the caller gets back.
            // The commit immediately after makes each inclusion its own transaction.
            participanteLicitacao = getInstanceDAO().incluirParticipanteLicitacao(
                participanteLicitacao, super.getIdentificadorUnidadeGestora());
            super.commit();
        } catch (HibernateException e) {
            super.rollback();
            // A unique-key violation is reported as 2809, without the cause. verificarChaveUnica
            // and insereImportacao raise the same code for a duplicate.
            if (super.isUniqueError(e)) {
                throw new SfingeApplicationException(2809);
            }
            throw new SfingeApplicationException(1304, e);
        } finally {
            // Runs on success and on failure, so the session never outlives this call.
            closeHibernateSession();
        }
        return participanteLicitacao;
    }

    /**
     * Altera dados de um participante da licitação.
     * 
     * @param participanteLicitacao
     * @throws SfingeApplicationException,
     * @throws SfingeHibernateException
     * @throws SfingeBusinessException
     */
    public ParticipanteLicitacao alterarParticipanteLicitacao(
            ParticipanteLicitacao participanteLicitacao)
            throws SfingeApplicationException, SfingeHibernateException,
            SfingeBusinessException {
        try {
            // Same transaction pattern as the inclusion: the DAO result replaces the argument,
            // then the change is committed at once.
            participanteLicitacao = getInstanceDAO().alterarParticipanteLicitacao(
                participanteLicitacao, super.getIdentificadorUnidadeGestora());
            super.commit();
        } catch (HibernateException e) {
            // Any HibernateException rolls back and becomes code 1310, without the cause. Unlike
            // the inclusion, unique-key errors are not told apart here.
            super.rollback();
            throw new SfingeApplicationException(1310);
        } finally {
            closeHibernateSession();
        }
        return participanteLicitacao;
    }

    /**
     * Exclui o participante da licitação.
     * 
     * @param participanteLicitacao
     */
    public void excluirParticipanteLicitacao(
            ParticipanteLicitacao participanteLicitacao, boolean isCommit)
            throws SfingeApplicationException, SfingeHibernateException,
            SfingeBusinessException {
        // Dependents are removed before the participant row: quotations first, then registrations,
        // then certificates. Each child deletion passes false so the child BO does not commit,
        // keeping the whole cascade in one transaction. With isCommit false the caller must
        // commit, roll back and close the session.
        List lstCotacao = null;
        List lstCadastroParticipanteLicitacao = null;
        List lstCertidaoParticipanteLicitacao = null;
        try {
            // Excluindo todas as cotações do participante.
            lstCotacao = getInstanceCotacaoDAO().getCotacaoPorParticipanteLicitacao(
                participanteLicitacao.getId(), false, super.getIdentificadorUnidadeGestora());
            
            // A null list means there is nothing to delete. An empty list simply runs the loop
            // zero times.
            if (lstCotacao != null) {
                for (int i = 0; i < lstCotacao.size(); i++) {
                    getInstanceCotacaoBO().excluirCotacao((Cotacao) lstCotacao.get(i),
                        false);
                }
            }

            // Excluindo os cadastros do participante.
            lstCadastroParticipanteLicitacao = getInstanceCadastroParticipanteLicitacaoDAO().getCadastroParticipanteLicitacaoPorParticipante(
                participanteLicitacao.getId(), false,
                super.getIdentificadorUnidadeGestora());
            if (lstCadastroParticipanteLicitacao != null) {
                for (int i = 0; i < lstCadastroParticipanteLicitacao.size(); i++) {
                    getInstanceCadastroParticipanteLicitacaoBO().removeCadastroParticipanteLicitacao(
                        (CadastroParticipanteLicitacao) lstCadastroParticipanteLicitacao.get(i),
                        false);
                }
            }

            // Excluindo as certidões do participante.
            lstCertidaoParticipanteLicitacao = getInstanceCertidaoParticipanteLicitacaoDAO().getListCertidaoParticipanteLicitacao(
                participanteLicitacao.getId(), false,
                super.getIdentificadorUnidadeGestora());
            if (lstCertidaoParticipanteLicitacao != null) {
                for (int i = 0; i < lstCertidaoParticipanteLicitacao.size(); i++) {
                    getInstanceCertidaoParticipanteLicitacaoBO().excluirCertidaoParticipanteLicitacao(
                        (CertidaoParticipanteLicitacao) lstCertidaoParticipanteLicitacao.get(i),
                        false);
                }
            }

            // Exclui o participante da licitacao.
            getInstanceDAO().excluirParticipanteLicitacao(participanteLicitacao.getId(),
                super.getIdentificadorUnidadeGestora());

            // Commits only when this call owns the transaction. With isCommit false the deletions
            // stay pending in the caller's transaction.
            if (isCommit) {
                super.commit();
            }

        } catch (HibernateException e) {
            // Rollback follows the same ownership rule as the commit. A nested caller gets the
            // exception and decides itself.
            if (isCommit) {
                super.rollback();
            }
            
            // Every HibernateException in the cascade becomes code 1309, with the cause dropped.
            throw new SfingeApplicationException(1309);
        } finally {
            // The session is closed only by the owning call, so a caller that passed false can
            // keep using it.
            if (isCommit) {
                closeHibernateSession();
            }
        }
    }

    /**
     * @param competencia
     * @return List
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public List getParticipanteLicitacaoPorCompetencia(long competencia)
            throws SfingeApplicationException, SfingeHibernateException {
        // Delegates with the competence value and the unit identifier and leaves the session open.
        return getInstanceDAO().getParticipanteLicitacaoPorCompetencia(
            competencia, super.getIdentificadorUnidadeGestora());
    }

    /**
     * Método que vai verificar a regra de negócio com utilização de outros BOs
     * 
     */
    public void verificarRegraNegocioRem(Object bean, List lstErro) {}
    
    /**
     * Método que vai verificar a regra de negócio que depende de outro(s) atributo(s)
     * 
     * @return false
     */
    public boolean verificarRegraIndividual() {
      // Always returns false; it has no checks.
      return false;
    }
    
    /**
     * Método que vai verificar a regra de negócio global utilização de outros BOs que somente o Object pode fazer isso
     * 
     */  
    public void verificarRegraNegocioRem(List lstErro) {
       //A partir de 2011, não é verificada a existência das certidões negativas.
       if (!isMaiorIgual2011()){
           // Adds entries to lstErro instead of throwing, so validation can go on collecting other
           // errors.
           verificaExistenciaCertidoesNegativas(lstErro);
       }
    }

    public void verificarRegraImportacao(Object bean, List lstErro) {

        // A bean that is not a ParticipanteLicitacao throws ClassCastException here. Type code 1
        // is checked with validaCPF and code 2 with validaCGC; any other code gets no document
        // check.
        ParticipanteLicitacao participanteLicitacao = (ParticipanteLicitacao) bean;
        // Validando CNPJ/CPF
        if (participanteLicitacao.getTipoPessoa().getCodigoTipoPessoa() == 1L) {
            // The number is stored as a long, so String.valueOf drops leading zeros: the stored
            // value 1234567890 reaches the validator as a 10-character string.
            if (!Util.validaCPF(String.valueOf(participanteLicitacao.getCodigoCicParticipante()))) {
                lstErro.add(new SfingeBusinessException(2811));
            }
        } else if (participanteLicitacao.getTipoPessoa().getCodigoTipoPessoa() == 2L) {
            // A failed check adds error 2812 to the list; nothing is thrown.
            if (!Util.validaCGC(String.valueOf(participanteLicitacao.getCodigoCicParticipante()))) {
                lstErro.add(new SfingeBusinessException(2812));
            }
        }
    }

    public void verificarChaveUnica(Object obj) throws SfingeApplicationException,
            SfingeHibernateException, SfingeUniqueKeyException {

        // The uniqueness key is the tuple (code, process id, person-type id) within the unit. Any
        // existing match throws SfingeUniqueKeyException 2809.
        ParticipanteLicitacao participanteLicitacao = (ParticipanteLicitacao) obj;
        if (getChaveUnica(participanteLicitacao.getCodigoCicParticipante(),
            participanteLicitacao.getProcessoLicitatorio().getId(),
            participanteLicitacao.getTipoPessoa().getId()) != null) {
            throw new SfingeUniqueKeyException(2809);
        }
    }

    public ParticipanteLicitacao getChaveUnica(long codigoCicParticipante,
            long idProcessoLicitatorio, long idTipoPessoa)
            throws SfingeApplicationException, SfingeHibernateException {
        // Returns null when no participant has this key, which is what verificarChaveUnica tests.
        return getInstanceDAO().getChaveUnica(codigoCicParticipante,
            idProcessoLicitatorio, idTipoPessoa, super.getIdentificadorUnidadeGestora());
    }

    public ParticipanteLicitacao get(long codigoCicParticipante,
            long idProcessoLicitatorio, long idTipoPessoa)
            throws SfingeApplicationException, SfingeHibernateException {
        // Takes the same three key fields and unit as getChaveUnica but calls a separate DAO
        // method.
        return getInstanceDAO().get(codigoCicParticipante, idProcessoLicitatorio,
            idTipoPessoa, super.getIdentificadorUnidadeGestora());
    }

    /**
     * Inserts without commit, rollback or session close, so the import caller controls the
     * transaction. A unique-key failure becomes business error 2809, and any other application
     * error is rethrown as is.
     */
    public void insereImportacao(Object obj) throws SfingeApplicationException,
            SfingeHibernateException, SfingeBusinessException {

        try {
            getInstanceDAO().incluirParticipanteLicitacao(
                    (ParticipanteLicitacao) obj, super.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
            if (SfingeBusinessDAO.isUniqueError(e)) {
                throw new SfingeBusinessException(2809);
            }
            
            else throw e;
        } catch (ClassCastException e) {
            // The cast sits inside the try, so an object of the wrong type is reported as business
            // error 1312 with the cause kept.
            throw new SfingeBusinessException(1312, e);
        }
    }

    /**
     * método para recuperar o tamanho das listas dos relacionamentos 1:N que ParticipanteLicitacao
     * possui
     * 
     * @param participanteLicitacao
     * @return Map
     * 
     */
  public Map countRelacionamentos(ParticipanteLicitacao participanteLicitacao)
      throws SfingeApplicationException, SfingeHibernateException {
    // The map goes from child class to list size as computed by ExclusaoUtil.getTamanhoLista. On
    // normal return it always has three keys: Cotacao, CadastroParticipanteLicitacao and
    // CertidaoParticipanteLicitacao.
    Map retorno = new HashMap();

    List listaCotacao = null;
    List listaCadastroParticipanteLicitacao = null;
    List listaCertidaoParticipanteLicitacao = null;

    // Uses a different quotation query from the one in excluirParticipanteLicitacao.
    listaCotacao = getInstanceCotacaoDAO().getListaCotacaoPorParticipante(
        participanteLicitacao.getId(), super.getIdentificadorUnidadeGestora());
    retorno.put(Cotacao.class, ExclusaoUtil.getTamanhoLista(listaCotacao));

    listaCadastroParticipanteLicitacao = getInstanceCadastroParticipanteLicitacaoDAO()
        .getListaCadastroParticipanteLicitacaoPorParticipante(participanteLicitacao.getId(),
            super.getIdentificadorUnidadeGestora());
    retorno.put(CadastroParticipanteLicitacao.class,
        ExclusaoUtil.getTamanhoLista(listaCadastroParticipanteLicitacao));

    // Same certificate query, with false, as the one used by the deletion.
    listaCertidaoParticipanteLicitacao = getInstanceCertidaoParticipanteLicitacaoDAO()
        .getListCertidaoParticipanteLicitacao(participanteLicitacao.getId(), false, 
            super.getIdentificadorUnidadeGestora());
    retorno.put(CertidaoParticipanteLicitacao.class, 
        ExclusaoUtil.getTamanhoLista(listaCertidaoParticipanteLicitacao));
    return retorno;
  }

    /**
     * Carrega todos os participantes associados à competência corrente para o
     * cache de sessão.
     * 
     * @return mapa dos participantes da unidade gestora por chave, ou null em caso de erro.
     */
    public HashMap getCache() {
        // Keys join the same three fields as the uniqueness key. For example, code 12345678901,
        // process 7 and person type 2 give "12345678901.7.2". If two participants share a key, the
        // later one overwrites the earlier.
        HashMap hashMap = new HashMap();
        List lista = new ArrayList();
        try {
            // Calls the DAO overload that takes only the unit identifier, not the public
            // two-argument query of this class.
            lista = getInstanceDAO().getParticipanteLicitacaoPorCompetencia(
                getIdentificadorUnidadeGestora());
            Iterator iter = lista.iterator();
            while (iter.hasNext()) {
                ParticipanteLicitacao participanteLicitacao = (ParticipanteLicitacao) iter.next();
                hashMap.put(new StringBuffer(
                    String.valueOf(participanteLicitacao.getCodigoCicParticipante())).append(
                    ".").append(
                    participanteLicitacao.getProcessoLicitatorio().getId()).append(".").append(
                    participanteLicitacao.getTipoPessoa().getId()).toString(),
                    participanteLicitacao);
            }

        } catch (Exception e) {
            // Any failure returns null rather than a partial map, so callers must check for null.
            return null;
        }
        return hashMap;
    }
    
    /**
     * @return CompetenciaBO
     * @throws SfingeHibernateException 
     * @throws SfingeApplicationException 
     */
    public CompetenciaBO getCompetenciaBO() throws SfingeApplicationException, SfingeHibernateException {

        
        // Built once with this BO's session and unit, then reused.
        if (this.competenciaBO == null) this.competenciaBO = new CompetenciaBO(getSessionID(),getIdentificadorUnidadeGestora());

        return competenciaBO;
        
    }

    
    public void verificaExistenciaCertidoesNegativas(List lstErro) {

        try {
            List list = null;
            // The competence to check comes from CompetenciaBO's released competence, not from a
            // parameter.
            int competencia = getCompetenciaBO().getCompetenciaLiberada();
            
            list = getInstanceDAO().verificaExistenciaCertidoesNegativasVencedor(competencia, super.getIdentificadorUnidadeGestora());

            // A null or empty result adds no warnings.
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    ParticipanteLicitacao participanteLicitacao = (ParticipanteLicitacao) list.get(i);
                    
                    //Não gera aviso para a modalidade 3 com tipo de objeto 4.
                    if (!(participanteLicitacao.getProcessoLicitatorio().getModalidadeLicitacao().getId() == 3L && 
                            participanteLicitacao.getProcessoLicitatorio().getTipoObjetoLicitacao().getId() == 4L)){
                        // One entry per flagged participant, parameterised with its name and
                        // process number. Modality id 3 together with object-type id 4 is excluded
                        // by the condition above.
                        lstErro.add(new SfingeBusinessException(
                                51298, 
                                new String[] {participanteLicitacao.getNomeParticipante(), participanteLicitacao.getProcessoLicitatorio().getNumeroProcessoLicitatorio()}, 
                                1));
                    }
                }
            }
        }
        catch (Exception e) {
            // Any exception is printed and turned into one 2756 entry. Warnings already added
            // before the failure stay in lstErro.
            e.printStackTrace();
            lstErro.add(new SfingeBusinessException(
                    2756, 1));
        }
    }


}
